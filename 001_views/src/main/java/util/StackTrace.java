package util;

/**
   Code that display's classname and all elements of the stack trace.
*/
public final class StackTrace{
  public static boolean displayAll = true;


  // ------------------------------------------------------------------------------------------------------------
  // UTIL

  /**
   *    Displays all stack trace information.
   */
  public static boolean displayStackTraceInformation( 
			Throwable _ex, 
			boolean _displayAll)
  {
    if (null == _ex)
    {
      System.out.println ("Null stack trace reference! ");
      return false;
    }

    // Display the stack trace according to printStackTrace()
    System.out.println ("The stack according to printStackTrace():\n");
    _ex.printStackTrace();
    System.out.println("");

    // Now let's see what we can do with the stack trace
    StackTraceElement[] stackElements = _ex.getStackTrace();

    // Let's keep things neat and alert folks when they are
    // seeing all the stack trace lines or just the top of the trace
    if (_displayAll)
    {
      System.out.println (
			"The " + 
			stackElements.length + 
			" element" + 
			((stackElements.length == 1) ? "" : "s") + 
			" of the stack trace:\n");
    }
    else
    {
      System.out.println (
			"The top element of a " + 
			stackElements.length + 
			" element stack trace:\n");
    }

    // Display all elements, or just the top, of the stack trace
    // depending upon the state of the _displayAll argument
    for (int lcv = 0; lcv < stackElements.length; ++lcv)
    {
      // Get the file name and line number from the current element
      System.out.println("File name: " + 
			stackElements[lcv].getFileName());
      System.out.println("Line number: " + 
			stackElements[lcv].getLineNumber());
      
      // Get the fully qualified class name and parse out the package name,
      // the simple class name, and the trailing '$' preceded part
      // (as used for inner classes)

      String className = stackElements[lcv].getClassName();
      String packageName = extractPackageName (className);
      String simpleClassName = extractSimpleClassName (className);

      System.out.println("Package name: " + 
			("".equals (packageName) ? "[default package]" : packageName));
      System.out.println("Full class name: " + className);
      System.out.println("Simple class name: " + simpleClassName);
      System.out.println(
			"Unmunged class name: " + unmungeSimpleClassName (simpleClassName));
      System.out.println(
			"Direct class name: " + extractDirectClassName (simpleClassName));

      // Get the method name, whether the method is native,
      // and the printable rendition
      System.out.println("Method name: " + stackElements[lcv].getMethodName());
      System.out.println("Native method?: " + stackElements[lcv].isNativeMethod());
      System.out.println("toString(): " + stackElements[lcv].toString());

      // Add a blank line between elements of the stack trace
      System.out.println("");

      // If the displayAll flag is off, we display only line zero of
      // a potentially multiline stack trace report
      if (! _displayAll)
      {
        return true;
      }
    } 

    System.out.println("");

    return true;
  } 

  // --------------------------------------------------------------------------------------------------------------------------

  /**
   * Extract a package name. Returns the empty string ("")
   * if a class name belonging to the default package.
   */
  public static String extractPackageName (String _fullClassName)
  {
    String packageName = "";

    // Handle bad input
    if ((null == _fullClassName) || ("".equals (_fullClassName)))
    {
      return packageName;
    }

    // Find the last '.'
    int lastDot = _fullClassName.lastIndexOf ('.');

    // Return the empty string if a default package class name
    if (0 >= lastDot)
    {
      return packageName;
    }

    // Pull the package name
    packageName = _fullClassName.substring (0, lastDot);
    return packageName;
  } 

  /**
   * Returns the class name without its package.
   */
  public static String extractSimpleClassName (String _fullClassName)
  {
    String simpleClassName = "";

    // Handle bad input
    if ((null == _fullClassName) || ("".equals (_fullClassName)))
    {
      return simpleClassName;
    }

    // Find the last '.'
    int lastDot = _fullClassName.lastIndexOf ('.');

    // Return the input string if a default package class name
    if (0 > lastDot)
    {
      return _fullClassName;
    }

    // Pull the simple class name
    simpleClassName = _fullClassName.substring (lastDot + 1);
    return simpleClassName;
  } 

  /**
   * Returns probable direct class name.
   */
  public static String extractDirectClassName (String _simpleClassName)
  {
    String directClassName = "";

    // Handle bad input
    if ((null == _simpleClassName) || ("".equals (_simpleClassName)))
    {
      return directClassName;
    }

    // Find the last '$'
    int lastSign = _simpleClassName.lastIndexOf ('$');

    // Return the input string if no special characters
    if (0 > lastSign)
    {
      return _simpleClassName;
    }

    // Pull the direct class name
    directClassName = _simpleClassName.substring (lastSign + 1);
    return directClassName;
  } 

  /**
   * Replaces every '$' in the class name with '.'.
   */
  public static String unmungeSimpleClassName (String _simpleClassName)
  {
    // Handle invalid input
    if ((null == _simpleClassName) || ("".equals (_simpleClassName)))
    {
      return "";
    }

    return _simpleClassName.replace ('$', '.');
  } 

}
