/*
 * Names the bar layout type model.IndexedItems within the items package.
 */
package items

typealias IndexedItems = model.IndexedItems
