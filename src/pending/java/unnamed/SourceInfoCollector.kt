/*
 * Builds a list of StackFrame records by walking SourceInfo trees, with subclasses deciding how a
 * Frame maps to a key and to its SourceInfo. recordChild is the entry point: it searches the
 * parent's tree for a frame, records the matched path from the innermost entry outward, and falls
 * back to recording the parent alone when the search fails. Each record carries a name parsed from
 * the source name and, when a child was involved, a count of earlier children whose names start
 * with "C". Records pile up in frames; nothing here clears it.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.Composer

internal abstract class SourceInfoCollector {
    val frames = ArrayList<StackFrame>()

    abstract fun frameKey(frame: Frame): Int

    abstract fun sourceOf(frame: Frame): SourceInfo?

    private fun tryAddFrame(contextFrameKey: Int, source: SourceInfo, stopAt: Any?): Boolean {
        // Depth-first search for stopAt. A SourceInfo with null children ends the search as a
        // success and is recorded under contextFrameKey. Each ancestor is then recorded under its
        // own groupId, with the child that led down. An empty child list, or a Frame that isn't
        // stopAt, does not match. A failed search records nothing.
        val children = source.children()
        when {
            children == null -> {
                recordFrame(contextFrameKey, source, null)
                return true
            }
            else -> {
                children.forEachIndexed { index, child ->
                    when (child) {
                        is Frame -> {
                            if (child == stopAt) {
                                recordFrame(source.groupId(), source, child)
                                return true
                            }
                        }
                        is SourceInfo -> {
                            if (tryAddFrame(contextFrameKey, child, stopAt)) {
                                recordFrame(source.groupId(), source, child)
                                return true
                            }
                        }
                        else -> {
                            // A child that is neither Frame nor SourceInfo aborts this level at
                            // once, and later siblings are not searched.
                            Diagnostics.report(child, "Unexpected child source info ")
                            return false
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Without a parsable name, both the name and the count are null; with a name but no stopAt,
     * only the count is null.
     */
    private fun recordFrame(contextFrameKey: Int, source: SourceInfo?, stopAt: Any?) {
        val parsedInfo = source?.sourceName().let { sourceName ->
            when {
                sourceName.isNullOrEmpty() -> null
                else -> {
                    try {
                        ComposeNameParser.parseSignature(sourceName)
                    } catch (parseEx: NameParseException) {
                        // A malformed signature is logged and treated like a missing name, so the
                        // walk keeps going.
                        Log.e("ComposeInternal", parseEx.message, parseEx)
                        null
                    }
                }
            }
        }
        val stackFrame = when {
            parsedInfo != null -> {
                when (stopAt) {
                    null -> StackFrame(contextFrameKey, parsedInfo, null)
                    else -> {
                        // Counts the children before stopAt whose resolved names start with "C". A
                        // nameless child with group id -127, or with group 0 and a frame key of
                        // -127, is looked through, and its own children are counted instead.
                        // Example: children [A "C1", B (-127, children "C2" and "L3"), stopAt, D
                        // "C4"] give 2, because D comes after stopAt.
                        val lambdaChildren = source?.children()
                        var countLambdasInScope: Int = 0
                        if (lambdaChildren != null) {
                            for (child in lambdaChildren) {
                                when (child) {
                                    stopAt -> break
                                    else -> {
                                        val childSource = resolveSource(child)
                                        if (childSource != null) {
                                            when {
                                                (childSource.groupId() == -127 || (childSource.groupId() == 0 &&
                                                        child is Frame &&
                                                        frameKey(child) == -127)) &&
                                                        childSource.sourceName() == null -> {
                                                    val lambdaChildrenSources = childSource.children()
                                                    if (lambdaChildrenSources != null) {
                                                        lambdaChildrenSources.forEach { sourceOfLambdaChild ->
                                                            val childOfLambdaChild = resolveSource(sourceOfLambdaChild)
                                                            if (childOfLambdaChild != null) {
                                                                val name = childOfLambdaChild.sourceName()
                                                                if (name != null && name.startsWith("C")) {
                                                                    countLambdasInScope++
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    val name = childSource.sourceName()
                                                    if (name != null && name.startsWith("C")) {
                                                        countLambdasInScope++
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        StackFrame(contextFrameKey, parsedInfo, countLambdasInScope)
                    }
                }
            }
            else -> StackFrame(contextFrameKey, null, null)
        }
        frames.add(stackFrame)
    }

    /**
     * A null or unknown child is reported and resolves to null, so the counting skips it.
     */
    private fun resolveSource(child: Any?): SourceInfo? =
        when (child) {
            is SourceInfo -> child
            is Frame -> sourceOf(child)
            else -> {
                Diagnostics.report(child, "Unexpected child source info ")
                null
            }
        }

    /**
     * With no parent source info, only Composer.Empty slots go on. A null frame or a null parent
     * records the parent without a count. Otherwise the frame is searched for in the parent's
     * tree, and on failure the parent is recorded with the frame as stopAt.
     */
    fun recordChild(
        contextFrameKey: Int,
        currentFrameKey: Any?,
        parentSourceInfo: SourceInfo?,
        frame: Any?
    ) {
        // without source info only empty slots are recorded
        if (parentSourceInfo == null && currentFrameKey != Composer.Empty) {
            return
        }
        when {
            frame == null || parentSourceInfo == null -> {
                recordFrame(contextFrameKey, parentSourceInfo, null)
            }
            else -> {
                if (!tryAddFrame(contextFrameKey, parentSourceInfo, frame)) {
                    recordFrame(contextFrameKey, parentSourceInfo, frame)
                }
            }
        }
    }
}
