/*
 * Exposes debugEnabled, which is parsed from the literal "true" and so is always true.
 */
package app.client.core.network;

public final class DebugFlags
{
	public static final boolean debugEnabled = Boolean.parseBoolean("true");
}
