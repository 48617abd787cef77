/*
 * Looks up equalizer presets by string key through three maps filled once in the init block: eqMap
 * gives five int values, keyMap a string resource and resMap a drawable. The keys are private, so
 * callers reach presets through eqMap's keys or DEFAULT_EQ_CUSTOM. Lookups for unknown keys fall
 * back rather than fail. eqMap is public and mutable, so a caller's change to an entry or array is
 * seen by every later reader.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import norlalio.newappy.media.bassbooster.plus.R

object EqDataManger {

    private const val eq_flat = "eq_flat"
    private const val eq_normal = "eq_normal"
    private const val eq_classical = "eq_classical"
    private const val eq_dance = "eq_dance"
    private const val eq_pop = "eq_pop"
    private const val eq_folk = "eq_folk"
    private const val eq_metal = "eq_metal"
    private const val eq_hiphop = "eq_hiphop"
    private const val eq_jazz = "eq_jazz"
    private const val eq_rock = "eq_rock"
    private const val eq_rnb= "eq_rnb"
    private const val eq_latin= "eq_latin"
    private const val eq_acoustic= "eq_acoustic"
    private const val eq_piano= "eq_piano"
    private const val eq_electronic= "eq_electronic"

    private const val eq_deep= "eq_deep"
    private const val eq_sroom= "eq_sroom"
    private const val eq_lroom = "eq_lroom"
    private const val eq_mhall = "eq_mhall"
    private const val eq_lhall = "eq_lhall"
    private const val eq_plate = "eq_plate"

    private const val eq_bass_boost = "eq_bass_boost"
    private const val eq_treble_boost = "eq_treble_boost"
    private const val eq_vocal_booster = "eq_vocal_booster"

    /**
     * This is the only public key; its preset starts as five zeros and maps to its own label and
     * icon.
     */
    const val DEFAULT_EQ_CUSTOM = "EQ_CUSTOM"

    /**
     * keyMap and resMap hold Android resource ids under the same keys as eqMap.
     */
    private val keyMap = mutableMapOf<String, Int>()
    private val resMap = mutableMapOf<String, Int>()

    /**
     * mutableMapOf keeps insertion order, so iteration follows the init block: eq_normal first,
     * eq_flat fourth and DEFAULT_EQ_CUSTOM last.
     */
    val eqMap = mutableMapOf<String, IntArray>()


    /**
     * Unknown keys get the custom label, so a key missing here reads the same as
     * DEFAULT_EQ_CUSTOM.
     */
    fun getKeyMapId(key: String): Int = keyMap[key] ?: R.string.eq_custom

    /**
     * Unknown keys get the normal icon, not ic_eq_custom, so a key such as "foo" shows the custom
     * label with the normal icon.
     */
    fun getResMapId(key: String): Int = resMap[key] ?: R.drawable.ic_eq_normal


    /**
     * Each key in this block is written to all three maps together, so any key set here resolves
     * in keyMap and resMap without falling back.
     */
    init {

        eqMap[eq_normal] = intArrayOf(3, 0, 0, 0, 3)
        keyMap[eq_normal] = R.string.eq_normal
        resMap[eq_normal] = R.drawable.ic_eq_normal

        eqMap[eq_classical] = intArrayOf(5, 3, -2, 4, 4)
        keyMap[eq_classical] = R.string.eq_classical
        resMap[eq_classical] = R.drawable.ic_eq_classical

        eqMap[eq_dance] = intArrayOf(6, 0, 2, -2, 1)
        keyMap[eq_dance] = R.string.eq_dance
        resMap[eq_dance] = R.drawable.ic_eq_dance

        // Declared first among the constants but inserted fourth, after eq_dance.
        eqMap[eq_flat] = intArrayOf(0, 0, 0, 0, 0)
        keyMap[eq_flat] = R.string.eq_flat
        resMap[eq_flat] = R.drawable.ic_eq_flat

        eqMap[eq_folk] = intArrayOf(2, 0, 0, 2, -1)
        keyMap[eq_folk] = R.string.eq_folk
        resMap[eq_folk] = R.drawable.ic_eq_folk

        eqMap[eq_metal] = intArrayOf(4, 1, 9, 3,  0)
        keyMap[eq_metal] = R.string.eq_metal
        resMap[eq_metal] = R.drawable.ic_eq_metal

        eqMap[eq_hiphop] = intArrayOf(5, 3, 0, 1, 3)
        keyMap[eq_hiphop] = R.string.eq_hiphop
        resMap[eq_hiphop] = R.drawable.ic_eq_hiphop

        eqMap[eq_jazz] = intArrayOf(4, 2, -2, 2, 5)
        keyMap[eq_jazz] = R.string.eq_jazz
        resMap[eq_jazz] = R.drawable.ic_eq_jazz

        eqMap[eq_pop] = intArrayOf(-1, 2, 5, 1, -2)
        keyMap[eq_pop] = R.string.eq_pop
        resMap[eq_pop] = R.drawable.ic_eq_pop

        eqMap[eq_rock] = intArrayOf(5, 3, -1, 3, 5)
        keyMap[eq_rock] = R.string.eq_rock
        resMap[eq_rock] = R.drawable.ic_eq_rock

        eqMap[eq_rnb] = intArrayOf(11, 1, -3, 4, 6)
        keyMap[eq_rnb] = R.string.eq_rnb
        resMap[eq_rnb] = R.drawable.ic_eq_rnb

        eqMap[eq_latin] = intArrayOf(5, 0, 0, -8, 4)
        keyMap[eq_latin] = R.string.eq_latin
        resMap[eq_latin] = R.drawable.ic_eq_latin

        eqMap[eq_acoustic] = intArrayOf(8, 4, -1, 0, 0)
        keyMap[eq_acoustic] = R.string.eq_acoustic
        resMap[eq_acoustic] = R.drawable.ic_eq_acoustic

        eqMap[eq_piano] = intArrayOf(1, 3, 1, 6,  4)
        keyMap[eq_piano] = R.string.eq_piano
        resMap[eq_piano] = R.drawable.ic_eq_piano

        eqMap[eq_electronic] = intArrayOf(6, 0, 2, 1, 6)
        keyMap[eq_electronic] = R.string.eq_electronic
        resMap[eq_electronic] = R.drawable.ic_eq_electronic

        eqMap[eq_deep] = intArrayOf(6, 0, 4, 2, -8)
        keyMap[eq_deep] = R.string.eq_deep
        resMap[eq_deep] = R.drawable.ic_eq_deep

        // eq_sroom through eq_plate use the full -15 to 15 span, while every preset before them
        // stays within -8 to 11.
        eqMap[eq_sroom] = intArrayOf(-15, 15, 0, -15, -15)
        keyMap[eq_sroom] = R.string.eq_sroom
        resMap[eq_sroom] = R.drawable.ic_eq_sroom

        eqMap[eq_lroom] = intArrayOf(15, 15, 15, -15, 15)
        keyMap[eq_lroom] = R.string.eq_lroom
        resMap[eq_lroom] = R.drawable.ic_eq_lroom

        eqMap[eq_mhall] = intArrayOf(-4, 0, 15, 2, -15)
        keyMap[eq_mhall] = R.string.eq_mhall
        resMap[eq_mhall] = R.drawable.ic_eq_mhall

        eqMap[eq_lhall] = intArrayOf(-3, 0, 15, 15, 15)
        keyMap[eq_lhall] = R.string.eq_lhall
        resMap[eq_lhall] = R.drawable.ic_eq_lhall

        eqMap[eq_plate] = intArrayOf(0, -15, -12, 7, -1)
        keyMap[eq_plate] = R.string.eq_plate
        resMap[eq_plate] = R.drawable.ic_eq_plate

        eqMap[eq_bass_boost] = intArrayOf(6, 4, 6, 2,  0)
        keyMap[eq_bass_boost] = R.string.eq_bass_boost
        resMap[eq_bass_boost] = R.drawable.ic_eq_bass_boost

        eqMap[eq_treble_boost] = intArrayOf(0, 0, 1, 3,  5)
        keyMap[eq_treble_boost] = R.string.eq_treble_boost
        resMap[eq_treble_boost] = R.drawable.ic_eq_treble_boost


        eqMap[eq_vocal_booster] = intArrayOf(-2, -1, 3, 2,  -1)
        keyMap[eq_vocal_booster] = R.string.eq_vocal_booster
        resMap[eq_vocal_booster] = R.drawable.ic_eq_vocal_booster


        // Has the same five zeros as eq_flat but a separate key, label and icon, so the two can be
        // told apart.
        eqMap[DEFAULT_EQ_CUSTOM] = intArrayOf(0, 0, 0, 0, 0)
        keyMap[DEFAULT_EQ_CUSTOM] = R.string.eq_custom
        resMap[DEFAULT_EQ_CUSTOM] = R.drawable.ic_eq_custom

    }
}
