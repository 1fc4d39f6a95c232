/*
 * Marker interface with no methods; Serializable lets implementations be serialized.
 */
package pl.peltatro.searchablespinner;

import java.io.Serializable;

public interface OnSearchableItemClick extends Serializable {
}
