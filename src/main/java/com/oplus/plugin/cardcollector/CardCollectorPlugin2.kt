/*
 * Scans compiled jars and class files with ASM. Generated CardConfig classes are read through
 * ScanClassVisitor, which adds each one's internal name to the shared collection returned by
 * CardCollectorTransform.configClassNames(). When a jar holds the CardCollector class entry,
 * CardCollectorTransform.handleCollectorClass is called with the destination file. transformJar
 * walks every jar entry, and transformClassFile feeds a single class file through the same
 * visitor.
 */
package com.oplus.plugin.cardcollector

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.jar.JarFile
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes

class CardCollectorPlugin2 {
    companion object {
        /**
         * 判断指定的条目名称是否是Config文件
         */
        fun isConfigEntry(entryName: String): Boolean {
            // Matching is by path prefix, so any entry in that package whose name starts with
            // CardConfig_generated counts as a config entry, including inner or suffixed classes.
            return entryName.startsWith("com/oplus/common/card/generated/CardConfig_generated")
        }

        /**
         * 排除support库及m2repository中的路径
         */
        fun shouldScanPath(path: String): Boolean {
            // These are plain substring checks on the whole path. A path containing either
            // fragment is skipped, and every other path, including an empty one, is scanned.
            return !path.contains("com.android.support") &&
                    !path.contains("/android/m2repository")
        }

        /**
         * 扫描指定的Jar文件并操作指定类
         */
        fun transformJar(jarFile: File,
                         /**
                          * 目标文件
                          */
                         destFile: File) {
            val jar = JarFile(jarFile)
            val enumeration = jar.entries()
            while (enumeration.hasMoreElements()) {
                val jarEntry = enumeration.nextElement()
                val entryName = jarEntry.name

                // Entries that match neither case are ignored. The CardCollector entry itself is
                // never read here; only the destination file is passed on.
                when {
                    isConfigEntry(entryName) -> {
                        val inputStream = jar.getInputStream(jarEntry)
                        transformClass(inputStream, jarFile)

                        inputStream.close()
                    }
                    entryName == "com/oplus/common/card/CardCollector.class" -> {
                        val msg = "CardCollectorBridge, f = $destFile"
                        println(msg)
                        CardCollectorTransform.handleCollectorClass(destFile)
                    }
                }
            }

            jar.close()
        }

        private fun transformClass(inputStream: InputStream, originFile: File) {
            val classReader = ClassReader(inputStream)
            val classWriter =ClassWriter(classReader, 0)
            val ins = ScanClassVisitor(Opcodes.ASM5, classWriter, originFile)
            classReader.accept(ins, ClassReader.EXPAND_FRAMES)
            inputStream.close()
        }

        fun transformClassFile(classFile: File) {
            transformClass(FileInputStream(classFile), classFile)
        }

        class ScanClassVisitor(api: Int, cv: ClassVisitor, val originFile: File) : ClassVisitor(api, cv) {
            override fun visit(version: Int, access: Int, name: String?, signature: String?, superName: String?, interfaces: Array<out String>?) {
                super.visit(version, access, name, signature, superName, interfaces)
                val msg = "ScanClassVisitor, name = $name, original file = ${originFile.absolutePath}"
                println(msg)

                if (null == name) {
                    return
                }

                // The contains check keeps each class name recorded once, even when the same
                // config class is visited from several inputs.
                if (!CardCollectorTransform.configClassNames().contains(name)) {
                    CardCollectorTransform.configClassNames().add(name)
                }
            }
        }
    }
}
