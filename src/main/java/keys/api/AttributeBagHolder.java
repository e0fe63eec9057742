package keys.api;

import java.util.Enumeration;

import encoding.EncodableValue;
import encoding.ObjectIdentifier;

/**
 * AttributeBagHolder, indicates the class carries attributes held in a bag keyed by identifier.
 */
public interface AttributeBagHolder
{
	void setBagAttribute(ObjectIdentifier bagId, EncodableValue bagValue);

	EncodableValue getBagAttribute(ObjectIdentifier bagId);

	/**
	 * Enumerates the identifiers that attributes are stored under; the Enumeration is raw and
	 * untyped.
	 */
	Enumeration getBagAttributeKeys();
}
