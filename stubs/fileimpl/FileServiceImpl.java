package fileimpl;

import com.nearme.file.IFileService;

/** Stand-in for the maker's platform library's file service, registered by the service table. */
public class FileServiceImpl implements IFileService {
}
