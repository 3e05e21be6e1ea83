// Stand-in for the database library's open-delegate marker type (what a generated database hands back as its schema delegate).
package H1

interface g_2
