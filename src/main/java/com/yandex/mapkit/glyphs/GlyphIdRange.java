/*
 * Pair of glyph ids bounding a range, serialized through an archive.
 */
package com.yandex.mapkit.glyphs;

public class GlyphIdRange implements com.yandex.runtime.bindings.Serializable
{
	public int firstGlyphId;
	public int lastGlyphId;

	public GlyphIdRange() {
	}

	public GlyphIdRange(
		int firstGlyphId,
		int lastGlyphId)
	{
		this.firstGlyphId = firstGlyphId;
		this.lastGlyphId = lastGlyphId;
	}

	public int getFirstGlyphId() {
		return firstGlyphId;
	}

	public int getLastGlyphId() {
		return lastGlyphId;
	}

	/**
	 * Each archive.add result is written back to its field, so this one method serves both reading
	 * and writing; the first-then-last order must stay the same in both directions.
	 */
	public void serialize(com.yandex.runtime.bindings.Archive archive) {
		firstGlyphId = archive.add(firstGlyphId);
		lastGlyphId = archive.add(lastGlyphId);
	}
}
