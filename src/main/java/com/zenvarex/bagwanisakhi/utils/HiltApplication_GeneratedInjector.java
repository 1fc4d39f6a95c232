/*
 * Declares an empty marker interface that the singleton component implements.
 */
package com.zenvarex.bagwanisakhi.utils;

public interface HiltApplication_GeneratedInjector {}
