/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import androidx.lifecycle.ViewModel

class FindViewModel : ViewModel() {
}
