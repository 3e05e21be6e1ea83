// Stand-in for a marker interface of the merged helper (no members are used).
package hooks

interface HookTarget
