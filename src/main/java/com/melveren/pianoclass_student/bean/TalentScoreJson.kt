/*
 * Describes a talent assessment result as a tree of immutable data classes with seven top-level
 * categories. Each category holds a title, one single-choice question block and one
 * multiple-question block. A Single pairs a problem and type with one answer list, while a
 * Multiple carries the same problem and type with four separate answer lists named answer65,
 * answer70, answer75 and answer80. Every property, from category down to each answer's text, is
 * nullable, so a reader has to check for null at each level before reaching a score. No behaviour
 * lives here beyond what data classes generate: equals, hashCode, toString, copy and componentN.
 */
package com.melveren.pianoclass_student.bean

/**
 * Root of the tree; each of the seven properties has its own category type, and any of them may be
 * null without affecting the rest. Since all properties are val, changing a value means building a
 * new instance, for example with copy.
 */
data class TalentScoreJson(
    val attention: Attention?,
    val hand: Hand?,
    val learningAbility: LearningAbility?,
    val musicalMemory: MusicalMemory?,
    val musicalVision: MusicalVision?,
    val pitchSense: PitchSense?,
    val rhythm: Rhythm?
) {
    /**
     * Each category nests its own Multiple and Single classes, so Attention.Multiple.Answer65 and
     * Hand.Multiple.Answer65 are distinct types despite identical fields. Code that works across
     * categories has to handle each category's types separately.
     */
    data class Attention(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        /**
         * The four lists are independent, and each may be null or empty; nothing here ties their
         * lengths together or checks that ids are unique within or across them.
         */
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            /**
             * Score is kept as a String, so arithmetic needs parsing first: scores "2" and "3"
             * total 5 only after something like toIntOrNull, and a null or non-numeric score
             * becomes null there rather than a number.
             */
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            /**
             * Answer70, Answer75 and Answer80 repeat Answer65's fields but are separate classes,
             * so an Answer65 never equals an Answer70, even with the same id, score and text.
             */
            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        /**
         * Single shares the problem and type fields of Multiple but holds just one answer list.
         */
        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            /**
             * Unlike the Hand and Rhythm versions, this Answer has no id, so a chosen answer can
             * only be matched by score and text; two answers with the same pair compare equal and
             * collapse to one in a set.
             */
            data class Answer(
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * Hand follows the same shape as Attention, except that its Single.Answer also carries an id.
     */
    data class Hand(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        /**
         * Same layout as the other Single classes, but its answers are the id-bearing Answer type
         * declared below.
         */
        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            /**
             * Data class equality still compares all three fields here, so two entries that share
             * an id but differ in score or text are not equal.
             */
            data class Answer(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * LearningAbility copies the Attention layout exactly, including the Single.Answer without an
     * id.
     */
    data class LearningAbility(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer(
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * MusicalMemory repeats the Attention layout, so the earlier notes on string scores and
     * per-category types apply unchanged.
     */
    data class MusicalMemory(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer(
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * MusicalVision has the same shape again; its answer types are not interchangeable with those
     * of any other category.
     */
    data class MusicalVision(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer(
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * PitchSense matches Attention field for field, with the Single.Answer that has no id.
     */
    data class PitchSense(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer(
                val score: String?,
                val text: String?
            )
        }
    }

    /**
     * Rhythm mirrors Hand: its Single.Answer keeps an id, while its Multiple answer types match
     * every other category.
     */
    data class Rhythm(
        val multiple: Multiple?,
        val single: Single?,
        val title: String?
    ) {
        data class Multiple(
            val answer65: List<Answer65>?,
            val answer70: List<Answer70>?,
            val answer75: List<Answer75>?,
            val answer80: List<Answer80>?,
            val problem: String?,
            val type: String?
        ) {
            data class Answer65(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer70(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer75(
                val id: String?,
                val score: String?,
                val text: String?
            )

            data class Answer80(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }

        /**
         * As in Hand, the problem, type and answer list may each be null independently.
         */
        data class Single(
            val answer: List<Answer>?,
            val problem: String?,
            val type: String?
        ) {
            /**
             * These nested classes are not inner classes, so an Answer holds no reference to its
             * Single or its category. A caller that needs the category title must keep it
             * alongside the answer.
             */
            data class Answer(
                val id: String?,
                val score: String?,
                val text: String?
            )
        }
    }
}
