/*
 * Empty interface; the login activity's component is cast to it on injection.
 */
package com.zenvarex.bagwanisakhi.ui.login;

public interface LoginActivity_GeneratedInjector {
}
