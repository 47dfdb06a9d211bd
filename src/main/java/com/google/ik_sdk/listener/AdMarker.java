package com.google.ik_sdk.listener;

/**
 * Marker interface.
 */
public interface AdMarker {}
