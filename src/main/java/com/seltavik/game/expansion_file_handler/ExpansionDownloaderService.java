/*
 * Holds two static constants, a base64 key string and a twenty-byte salt array, with no methods.
 */
package com.seltavik.game.expansion_file_handler;

public class ExpansionDownloaderService {

    public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    public static final byte[] SALT = new byte[]
            { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };

}
