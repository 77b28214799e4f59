package dynamic;

/**
 * A map object held by DelegateHolder.
 */
public interface MapDelegateHandle {
}
