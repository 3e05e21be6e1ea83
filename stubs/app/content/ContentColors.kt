// Stand-in for the Compose pager's content colours (only passed on here).
package app.content

interface ContentColors
