package app.ticket.model;

/**
 * Uninstantiable holder for one shared ViewModelFactory instance, created at class load.
 */
public final class ViewModelHolder {
	private ViewModelHolder() {}
	public static final ViewModelFactory factory = new ViewModelFactory();
}
