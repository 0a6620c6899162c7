package com.app.magicmoneyguest.interfaces;

/**
 * Marker interface of the screens, adapters and network classes; it declares no keys.
 */
public interface KeyInterface {
}
