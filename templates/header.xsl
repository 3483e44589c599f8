<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<!-- the definitions of a program: its libraries, data types, variables and methods -->
	<xsl:template match="/lib">
		<xsl:for-each select="import"><xsl:text>#include "</xsl:text><xsl:value-of select="name"/><xsl:text>.h"&#10;</xsl:text></xsl:for-each>
		<xsl:text>typedef int Integer;&#10;typedef char *String;&#10;</xsl:text>
		<xsl:for-each select="children/*[@id='org.torlarex.model.DefModel']">
			<xsl:text>extern </xsl:text><xsl:value-of select="prop[type='O']/dataType"/><xsl:text> </xsl:text>
			<xsl:value-of select="Name"/><xsl:text>;&#10;</xsl:text>
		</xsl:for-each>
		<xsl:for-each select="children/*[@id='org.torlarex.model.MethodModel']">
			<xsl:text>Integer </xsl:text><xsl:value-of select="Name"/><xsl:text>(</xsl:text>
			<xsl:for-each select="prop[type='I']">
				<xsl:if test="position() > 1"><xsl:text>, </xsl:text></xsl:if>
				<xsl:value-of select="dataType"/><xsl:text> </xsl:text><xsl:value-of select="id"/>
			</xsl:for-each>
			<xsl:text>);&#10;</xsl:text>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
