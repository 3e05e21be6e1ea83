// Stand-in for the Compose pager's page alignment (only passed on here).
package app.modifier

interface ItemAlignment
