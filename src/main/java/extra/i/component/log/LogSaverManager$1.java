/*
 * Declares an empty package-private class with no members.
 */
package extra.i.component.log;

class LogSaverManager$1
{
}
