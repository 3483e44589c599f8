<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<!-- the process opens a block; its blocks and the closing brace follow -->
	<xsl:template match="/block">
		<xsl:text>&#10;/* </xsl:text><xsl:value-of select="Name"/><xsl:text> */&#10;{</xsl:text>
	</xsl:template>
</xsl:stylesheet>
