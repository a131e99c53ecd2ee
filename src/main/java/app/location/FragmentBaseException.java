package app.location;

/** Base class for Fragment-based exceptions. */
public abstract class FragmentBaseException extends RuntimeException {
  /**
   * The fragment given at construction, readable within the package.
   */
  final BaseFragment fragment;

  /**
   * Constructs a fragment exception.
   *
   * @param fragment the fragment involved in the exception
   * @param message the exception message
   */
  public FragmentBaseException(BaseFragment fragment, String message) {
    super(message);
    this.fragment = fragment;
  }
}
