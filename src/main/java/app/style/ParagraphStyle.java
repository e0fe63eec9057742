/*
 * Holds paragraph and text layout values for a widget, where NaN marks a float as unset, together
 * with named span entries. copyFrom overwrites the style values and replaces the spans with fresh
 * copies. The copy constructor also takes over owner, start, end, kind and mode before delegating
 * to copyFrom. The static helpers each format one "label: value," line for building a text dump.
 */
package app.style;

import java.util.HashMap;
import java.util.Iterator;

import app.layout.ConstraintWidget;
import app.span.SpanEntry;

public final class ParagraphStyle
{

	public ConstraintWidget owner = null;
	public int start = 0;
	public int end = 0;
	public int kind = 0;
	public int mode = 0;
	public float fontSize = Float.NaN;
	public float lineHeight = Float.NaN;
	public float letterSpacing = Float.NaN;
	public float wordSpacing = Float.NaN;
	public float textIndent = Float.NaN;
	public float leftMargin = Float.NaN;
	public float rightMargin = Float.NaN;
	public float topMargin = Float.NaN;
	public float bottomMargin = Float.NaN;
	public float spacingBefore = Float.NaN;
	public float spacingAfter = Float.NaN;
	/**
	 * NaN is the unset marker. NaN never equals itself, so tests must use Float.isNaN rather than
	 * ==.
	 */
	public final float unsetValue = Float.NaN;
	public int alignment = 0;
	/**
	 * Span entries, keyed by their name.
	 */
	public final HashMap spans = new HashMap();

	// Unset (NaN) values are skipped.
	public static void appendFloat(StringBuilder builder, String label, float value) {
		if (!Float.isNaN(value)) {
			builder.append(label);
			builder.append(": ");
			builder.append(value);
			builder.append(",\n");
		}

	}

	/**
	 * Unlike appendFloat, this always appends, because ints have no unset marker here.
	 */
	public static void appendInt(StringBuilder builder, String label, int value) {
		builder.append(label);
		builder.append(": ");
		builder.append(value);
		builder.append(",\n");
	}

	/**
	 * Leaves owner, start, end, kind and mode untouched. Existing spans are cleared first, so any
	 * span present only in this style is lost.
	 */
	public final void copyFrom(ParagraphStyle other) {
		this.fontSize = other.fontSize;
		this.lineHeight = other.lineHeight;
		this.letterSpacing = other.letterSpacing;
		this.wordSpacing = other.wordSpacing;
		this.textIndent = other.textIndent;
		this.leftMargin = other.leftMargin;
		this.rightMargin = other.rightMargin;
		this.topMargin = other.topMargin;
		this.bottomMargin = other.bottomMargin;
		this.spacingBefore = other.spacingBefore;
		this.spacingAfter = other.spacingAfter;
		this.alignment = other.alignment;
		this.spans.clear();
		Iterator iterator = other.spans.values().iterator();

		// Each span entry is copied so both styles can be changed independently.
		while(iterator.hasNext()) {
			SpanEntry entry = (SpanEntry)iterator.next();
			String name = entry.name;
			SpanEntry copy = new SpanEntry();
			copy.intValue = Integer.MIN_VALUE;
			copy.floatValue = Float.NaN;
			copy.objectValue = null;
			copy.name = name;
			copy.type = entry.type;
			copy.intValue = entry.intValue;
			copy.floatValue = entry.floatValue;
			// objectValue is assigned as a reference, so the copy and the original point to the
			// same object.
			copy.objectValue = entry.objectValue;
			copy.extraValue = entry.extraValue;
			// Keyed by the entry's name, so entries sharing a name collapse to the last one
			// iterated.
			this.spans.put(name, copy);
		}

	}

	public ParagraphStyle(ConstraintWidget owner) {
		this.owner = owner;
	}

	public ParagraphStyle() {
	}

	public ParagraphStyle(ParagraphStyle other) {
		this.owner = other.owner;
		this.start = other.start;
		this.end = other.end;
		this.kind = other.kind;
		this.mode = other.mode;
		this.copyFrom(other);
	}
}
