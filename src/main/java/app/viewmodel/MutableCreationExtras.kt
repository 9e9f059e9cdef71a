/*
 * CreationExtras whose constructor copies entries from the given extras, empty by default.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras : CreationExtras {

    constructor(initialExtras: CreationExtras = CreationExtras.Empty) : super() {
        map.putAll(initialExtras.map)
    }
}
