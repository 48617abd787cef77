package norlalio.newappy.media.bassbooster.plus.visualize

/**
 * Receives the parsed FFT magnitudes of each capture from VisualizerHelper.
 */
interface VisualizeCallback {
    fun onFftDataCapture(parseData: FloatArray)
}
