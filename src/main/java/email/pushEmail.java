/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package email;

public class pushEmail {

}
