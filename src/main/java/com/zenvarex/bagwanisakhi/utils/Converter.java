/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zenvarex.bagwanisakhi.utils;

public final class Converter {}
