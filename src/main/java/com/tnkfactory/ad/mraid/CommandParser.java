/*
 * Turns an MRAID command URL into a map holding the command name and its query parameters, or
 * returns null when the URL is malformed, the command is unknown or a required key is missing.
 * parseCommand drops a fixed-length prefix and splits the command from the query at the first '?'.
 * It then checks the name with isKnownCommand and the keys with hasRequiredParams. The result
 * stores the command under the COMMAND property key, and a parameter with that same key replaces
 * it because putAll runs afterwards.
 */
package com.tnkfactory.ad.mraid;

import com.tnkfactory.ad.Logger;

import java.util.HashMap;
import java.util.Map;

class CommandParser {
	private static final String TAG = CommandParser.class.getSimpleName();

	/**
	 * Checks only that keys are present, never their values, and returns true for any command not
	 * listed here. For example, "open" with no query has empty params and fails the URL check.
	 */
	private boolean hasRequiredParams(String command, Map<String, String> params) {
		if (MraidCommands.Command.OPEN.getValue().equals(command) || MraidCommands.Command.PLAY_VIDEO.getValue().equals(command) ||
				MraidCommands.Command.STORE_PICTURE.getValue().equals(command)) {
			return params.containsKey(MraidCommands.Property.URL.getValue());
		}

		if (MraidCommands.Command.SET_ORIENTATION_PROPERTIES.getValue().equals(command)) {
			return params.containsKey(MraidCommands.Property.ALLOW_ORIENTATION_CHANGE.getValue()) &&
					params.containsKey(MraidCommands.Property.FORCE_ORIENTATION.getValue());
		}

		if (MraidCommands.Command.SET_RESIZE_PROPERTIES.getValue().equals(command)) {
			return params.containsKey(MraidCommands.Property.WIDTH.getValue()) &&
					params.containsKey(MraidCommands.Property.HEIGHT.getValue()) &&
					params.containsKey(MraidCommands.Property.OFFSET_X.getValue()) &&
					params.containsKey(MraidCommands.Property.OFFSET_Y.getValue()) &&
					params.containsKey(MraidCommands.Property.CUSTOM_CLOSE_POSITION.getValue()) &&
					params.containsKey(MraidCommands.Property.ALLOW_OFF_SCREEN.getValue());
		}

		if (MraidCommands.Command.USE_CUSTOM_CLOSE.getValue().equals(command)) {
			return params.containsKey(MraidCommands.Property.USE_CUSTOM_CLOSE.getValue());
		}

		return true;
	}

	private boolean isKnownCommand(String command) {
		// Linear scan over every enum constant, with exact, case-sensitive matching.
		for (MraidCommands.Command knownCommand : MraidCommands.Command.values()) {
			if (knownCommand.getValue().equals(command)) return true;
		}

		return false;
	}

	public Map<String, String> parseCommand(String commandUrl) {
		Logger.d("parseCommandUrl " + commandUrl);
		// Drops the first eight characters unconditionally, so input shorter than eight throws
		// StringIndexOutOfBoundsException and null throws NullPointerException.
		String urlWithoutPrefix = commandUrl.substring(8);
		String command;
		Map<String, String> params = new HashMap();
		// Only the first '?' separates the command from the query, so later '?' characters stay
		// inside parameter values.
		int queryIndex = urlWithoutPrefix.indexOf('?');
		if (queryIndex == -1) {
			command = urlWithoutPrefix;
		} else {
			command = urlWithoutPrefix.substring(0, queryIndex);
			// split drops trailing empty strings, so "a=1&" yields one pair. "a=1&&b=2" keeps an
			// empty middle entry with no '=', which makes the method return null.
			String[] variables = urlWithoutPrefix.substring(queryIndex + 1).split("&");

			for (String variable : variables) {
				int index = variable.indexOf('=');
				// Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". Values are
				// not decoded, a repeated key keeps its last value, and a pair without '=' gives null.
				if (index == -1) {
					Logger.e("command URL " + commandUrl + " has a malformed parameter");
					return null;
				}
				params.put(variable.substring(0, index), variable.substring(index + 1));
			}
		}

		if (!isKnownCommand(command)) {
			Logger.e("command " + command + " is unknown");
			return null;
		}

		if (!hasRequiredParams(command, params)) {
			Logger.e("command URL " + commandUrl + " is missing parameters");
			return null;
		}

		Map<String, String> commandMap = new HashMap();
		commandMap.put(MraidCommands.Property.COMMAND.getValue(), command);
		commandMap.putAll(params);
		return commandMap;
	}
}
