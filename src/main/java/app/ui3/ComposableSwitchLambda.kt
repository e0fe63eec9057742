/*
 * Puts four four-argument callbacks behind one Function4, each casting the same captured value
 * differently: a list-item renderer that hands off to a captured Function3, a font resolver
 * returning a Typeface, a builder that binds SqlBindable arguments to a query and wraps it in an
 * SQLiteCursor, and a renderer that shows the resource image at an index of a captured list.
 * Arguments arrive as Any? and are cast, so a mismatched kind and argument set fails with
 * ClassCastException.
 */
package app.ui3

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import cache.TypefaceHolder
import fonts.FontFamilyRef
import fonts.FontResolver
import fonts.FontStyleValue
import fonts.FontSynthesisValue
import fonts.FontWeightRef
import fonts.ImmutableResolvedFont
import db.framework.SqliteProgramWrapper
import images.ImageComposables
import runtime.ComposerApi
import runtime.ComposerCore
import app.db.SqlBindable
import text.TextTypefaces
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Several small lambdas share this class; kind selects which one runs.
class ComposableSwitchLambda(private val captured: Any?, private val kind: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * invoke reaches this method for kind 0 and for any kind outside 0 to 2, and those two cases
     * take separate branches.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderItem(scope: ListItemScope, index: Int, composer: ComposerApi, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                // When the caller left the 0xe bits unset, the composer is asked whether scope
                // changed, adding 4 if so and 2 if not; for example, changed 0 with an unchanged
                // scope gives dirty 2.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                }
                // Skipping needs bits 2 and 128 set, bits 1, 8 and 512 clear, and a composer that
                // reports it is skipping; otherwise the captured Function3 runs with only the 0xe
                // bits of dirty.
                if ((dirty and 0x28b) == 130) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, dirty and 0xe)
            }
            else -> {
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // The index gets the same treatment in the 0x70 bits, adding 32 if it changed and
                // 16 if not.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerCore).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                // The list entry at index is used as the resource id; an index past the end throws
                // IndexOutOfBoundsException.
                ImageComposables.resourceImage(((captured as List<*>)[index] as Number).toInt(), composer, (dirty and 0xe) shr 3 and 0xe)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                renderItem(p1 as ListItemScope, (p2 as Number).toInt(), p3 as ComposerApi, (p4 as Number).toInt())
                return Unit
            }
            1 -> {
                val family = p1 as FontFamilyRef
                val weight = p2 as FontWeightRef
                val style = (p3 as FontStyleValue).value
                val synthesis = (p4 as FontSynthesisValue).value
                val typefaces = captured as TextTypefaces
                val resolved = (typefaces.resolver as FontResolver).resolve(family, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not immutable is wrapped in a new holder built with the current
                // one, and that holder replaces the current one on typefaces before its value is
                // read.
                if (resolved !is ImmutableResolvedFont) {
                    val previous = typefaces.holder
                    val holder = TypefaceHolder(resolved, previous)
                    typefaces.holder = holder
                    typeface = holder.value as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                return typeface
            }
            2 -> {
                val sqLiteDatabase = p1 as SQLiteDatabase?
                val sqLiteCursorDriver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                val bindable = captured as SqlBindable
                // Arguments are bound before the cursor is built; a null query throws
                // NullPointerException here, and no cursor is made.
                bindable.bindTo(SqliteProgramWrapper(query!!))
                return SQLiteCursor(sqLiteCursorDriver, editTable, query)
            }
            else -> {
                renderItem(p1 as ListItemScope, (p2 as Number).toInt(), p3 as ComposerApi, (p4 as Number).toInt())
                return Unit
            }
        }
    }
}
