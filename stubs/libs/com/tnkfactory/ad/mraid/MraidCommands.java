package com.tnkfactory.ad.mraid;

/**
 * Stand-in for the Tnk ad SDK's MraidCommands: the SDK is not served here; only the members this
 * app calls. Each constant's value is its name in MRAID command URLs, which CommandParser matches.
 */
public class MraidCommands {

    public enum Command {
        OPEN("open"),
        PLAY_VIDEO("playVideo"),
        SET_ORIENTATION_PROPERTIES("setOrientationProperties"),
        SET_RESIZE_PROPERTIES("setResizeProperties"),
        STORE_PICTURE("storePicture"),
        USE_CUSTOM_CLOSE("useCustomClose");

        private final String value;

        Command(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Property {
        ALLOW_OFF_SCREEN("allowOffscreen"),
        ALLOW_ORIENTATION_CHANGE("allowOrientationChange"),
        COMMAND("command"),
        CUSTOM_CLOSE_POSITION("customClosePosition"),
        FORCE_ORIENTATION("forceOrientation"),
        HEIGHT("height"),
        OFFSET_X("offsetX"),
        OFFSET_Y("offsetY"),
        URL("url"),
        USE_CUSTOM_CLOSE("useCustomClose"),
        WIDTH("width");

        private final String value;

        Property(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
