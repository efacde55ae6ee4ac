/*
 * Declares a final dispatcher type whose whole behaviour comes from t9.l.
 */
package app.coroutines.core;

public final class MainDispatcher extends t9.l {
}
