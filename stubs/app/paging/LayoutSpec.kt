// Stand-in for the Compose pager's page size (only passed on here).
package app.paging

interface LayoutSpec
