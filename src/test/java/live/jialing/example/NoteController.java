/*
 * REST endpoints under /notes for Note, whose handler methods are all inherited from
 * SimpleBaseRestController; this subclass only supplies NoteService as the service they call.
 */
package live.jialing.example;

import javax.annotation.Resource;

import live.jialing.core.service.GeneralService;
import live.jialing.core.web.controller.SimpleBaseRestController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/notes")
public class NoteController extends SimpleBaseRestController<Note, Long> {

    @Resource
    private NoteService noteService;

    @Override
    public GeneralService<Note, Long> getService() {
        return noteService;
    }
}
