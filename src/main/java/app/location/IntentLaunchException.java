/*
 * Checked exception carrying a message; both constructors hand only the message to Exception's
 * constructor.
 */
package app.location;

import android.content.Intent;

public class IntentLaunchException
  extends Exception
{
  public IntentLaunchException(String paramString)
  {
    super(paramString);
  }
  
  public IntentLaunchException(String paramString, Intent paramIntent)
  {
    this(paramString);
  }
}
