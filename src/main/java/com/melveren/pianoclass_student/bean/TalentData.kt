/*
 * Holds a fixed, nested set of read-only value objects for seven talent categories. Each category
 * carries a title, one multiple block and one single block. A multiple block groups four separate
 * answer lists plus a problem string and a type string, while a single block holds one answer list
 * plus the same two strings. Only what Kotlin generates for data classes runs here: structural
 * equals and hashCode, copy and toString. Two instances therefore compare equal only when every
 * nested field and list element matches.
 */
package com.melveren.pianoclass_student.bean

/**
 * All seven properties are non-null and set only through the constructor. A changed value needs
 * copy, which is shallow, so nested objects and lists stay shared with the source instance.
 */
data class TalentData(
    val attention: Attention,
    val hand: Hand,
    val learningAbility: LearningAbility,
    val musicalMemory: MusicalMemory,
    val musicalVision: MusicalVision,
    val pitchSense: PitchSense,
    val rhythm: Rhythm
) {
    /**
     * Each category declares its own nested types even though the shapes match, so
     * Attention.Multiple.Answer65 and Hand.Multiple.Answer65 are unrelated types. Code that
     * handles every category must repeat itself or map them to a common form, and generated equals
     * returns false across categories even for identical field values.
     */
    data class Attention(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        /**
         * The four answer lists are independent: nothing ties their sizes together, and any of
         * them may be empty, so a caller that indexes into one must check its size first.
         */
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            /**
             * score is a String rather than a number, so totals need a conversion such as toInt,
             * which throws NumberFormatException on text that is not an integer.
             */
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        /**
         * In contrast to Multiple's four lists, answers here sit in one list, so the type itself
         * expresses no grouping of answers.
         */
        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            /**
             * Unlike Hand and Rhythm, this answer has no id, so single answers in this category
             * can only be told apart by position, score or text.
             */
            data class Answer(
                val score: String,
                val text: String
            )
        }
    }

    /**
     * Hand mirrors Attention in shape except that its single answers also carry an id.
     */
    data class Hand(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            /**
             * This is one of only two single-answer types with an id, the other being Rhythm's, so
             * code that reads id from a single answer compiles only for these two categories.
             */
            data class Answer(
                val id: String,
                val score: String,
                val text: String
            )
        }
    }

    /**
     * LearningAbility has the same shape as Attention, including id-less single answers.
     */
    data class LearningAbility(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            /**
             * As in every Multiple block, the id, score and text of each answer are plain Strings
             * with no range or format enforced by the type.
             */
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            data class Answer(
                val score: String,
                val text: String
            )
        }
    }

    /**
     * MusicalMemory shares Attention's shape, and nothing in the type limits how many answers each
     * list holds.
     */
    data class MusicalMemory(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            data class Answer(
                val score: String,
                val text: String
            )
        }
    }

    /**
     * MusicalVision has the same shape as Attention, yet a change to one category's fields does
     * not carry over to the others, since each declares its own nested types.
     */
    data class MusicalVision(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            data class Answer(
                val score: String,
                val text: String
            )
        }
    }

    /**
     * PitchSense has the same shape as Attention and MusicalVision, with id-less single answers.
     */
    data class PitchSense(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            data class Answer(
                val score: String,
                val text: String
            )
        }
    }

    /**
     * Rhythm matches Hand in shape, so its single answers carry an id as well.
     */
    data class Rhythm(
        val multiple: Multiple,
        val single: Single,
        val title: String
    ) {
        data class Multiple(
            val answer65: List<Answer65>,
            val answer70: List<Answer70>,
            val answer75: List<Answer75>,
            val answer80: List<Answer80>,
            val problem: String,
            val type: String
        ) {
            data class Answer65(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer70(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer75(
                val id: String,
                val score: String,
                val text: String
            )

            data class Answer80(
                val id: String,
                val score: String,
                val text: String
            )
        }

        data class Single(
            val answer: List<Answer>,
            val problem: String,
            val type: String
        ) {
            /**
             * The id is the only field separating this type from Attention's single answer, yet
             * the two types stay unrelated for assignment and equality.
             */
            data class Answer(
                val id: String,
                val score: String,
                val text: String
            )
        }
    }
}
