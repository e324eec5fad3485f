/*
 * CleanApplication's LogCommProxy implements this by writing each record to the log.
 */
package com.sdk.comm;

/**
 * What the host app hands to CommHolder.init: it receives every event record EventReporter builds.
 */
public interface CommProxy {
   void logEvent(String event);
}
