/*
 * An unchecked exception with no message, fields or constructors of its own.
 */
package pw.lach.fonts.exception;

public class WipFontTypeException extends RuntimeException
{
}
