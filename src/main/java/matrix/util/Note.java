package matrix.util;

/**
 * Notes that the structures write for their user, one line each, naming the writer's class.
 */
public class Note
{
  /**
  * Write a note to standard output.
  * @param source The object writing the note
  * @param message The note
  */
  public static void out(Object source, String message){
    System.out.println(line(source, message));
  }

  /**
  * Write an error note to standard error.
  * @param source The object writing the note
  * @param message The note
  */
  public static void err(Object source, String message){
    System.err.println(line(source, message));
  }

  /**
  * Show a note to the user, on standard output.
  * @param source The object writing the note
  * @param message The note
  */
  public static void show(Object source, String message){
    System.out.println(line(source, message));
  }

  /**
  * Return the line of a note.
  * @param source The object writing the note
  * @param message The note
  * @return the source's class name and the message
  */
  private static String line(Object source, String message){
    return source.getClass().getSimpleName() + ": " + message;
  }
}
