/*
 * Enumerates the two code challenge method constants, S256 and PLAIN.
 */
package app.auth;

public enum CodeChallengeMethod {
    S256, PLAIN
}
