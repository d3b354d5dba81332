/*
 * Serializable indoor level record holding an id, a display name and an underground flag.
 */
package com.yandex.mapkit.indoor;

/**
 * Indoor level description.
 */
public class IndoorLevel implements com.yandex.runtime.bindings.Serializable
{
	public String id;
	public String name;
	public boolean isUnderground;

	/**
	 * Leaves id and name null; when reading, serialize assigns them from the archive.
	 */
	public IndoorLevel() {
	}

	public IndoorLevel(
		String id,
		String name,
		boolean isUnderground)
	{
		// Rejects a null id or name with IllegalArgumentException before any field is assigned.
		if (id == null) {
			throw new IllegalArgumentException("Required field \"id\" cannot be null");
		}
		if (name == null) {
			throw new IllegalArgumentException("Required field \"name\" cannot be null");
		}
		this.id = id;
		this.name = name;
		this.isUnderground = isUnderground;
	}

	public String getId() {
		return id;
	}

	public boolean getIsUnderground() {
		return isUnderground;
	}

	public String getName() {
		return name;
	}

	/**
	 * The order id, name, isUnderground must match between writing and reading, because each add
	 * result replaces its field.
	 */
	public void serialize(com.yandex.runtime.bindings.Archive archive) {
		id = archive.add(id, false);
		name = archive.add(name, false);
		isUnderground = archive.add(isUnderground);
	}
}
