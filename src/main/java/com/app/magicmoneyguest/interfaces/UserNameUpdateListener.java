/*
 * Callback contract: an implementer receives one boolean through onUserNameUpdate.
 */
package com.app.magicmoneyguest.interfaces;

public interface UserNameUpdateListener {

    public void onUserNameUpdate(boolean value);
}
