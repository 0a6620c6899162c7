// Stand-in for the Facebook SDK's LoginButton (Facebook login is a sign-in service, not rebuilt):
// the join-now layout holds one, hidden and unused, so a plain button.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
