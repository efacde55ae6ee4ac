package com.facebook.login;

/** The device-login dialog fragment: [g] cancels the login. */
public class j_2 {
    public boolean cancelled;

    public void g() {
        cancelled = true;
    }
}
