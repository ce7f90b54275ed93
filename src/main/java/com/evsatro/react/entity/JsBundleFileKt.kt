/*
 * True only for a LocalFile whose path equals filePath; a null filePath never matches.
 */
@file:JvmName("JsBundleFileKt")

package com.evsatro.react.entity

fun JsBundleFile.isLocalFileMatch(filePath: String?) = this is JsBundleFile.LocalFile && filePath == path
