<?php // Stand-in for the back-end script java_test.php: answers with the para1 value it received.
echo $_POST['para1'];
