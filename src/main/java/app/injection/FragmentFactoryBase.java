package app.injection;

/**
 * Abstract class with no members, so it adds no state or behavior.
 */
public abstract class FragmentFactoryBase  {}
