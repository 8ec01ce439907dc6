// Stand-in for the Adjust SDK (adjust-android, not served): log levels.
package com.adjust.sdk;

/**
 * Only WARN here.
 */
public enum LogLevel {
    WARN
}
