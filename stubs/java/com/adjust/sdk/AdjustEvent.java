// Stand-in for the Adjust SDK's event (com.adjust.sdk, not served).
package com.adjust.sdk;

public class AdjustEvent {}
