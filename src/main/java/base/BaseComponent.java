package base;

/**
 * The base of SharedLockBase; it has no members of its own.
 */
public abstract class BaseComponent {
}
